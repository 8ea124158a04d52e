package app.table;

/**
 * Placeholder for the key helper of the code's hidden strings. It decodes nothing: like
 * {@link BitMixer}, it keeps its two seeds and xors them with the value it is given.
 */
public final class LongPacker {
	private final BitMixer mixer;

	private LongPacker(BitMixer mixer) {
		this.mixer = mixer;
	}

	/**
	 * Keeps the two seeds; the third argument is not used.
	 */
	public static LongPacker create(long first, long second, Object unused) {
		return new LongPacker(BitMixer.create(first, second, unused));
	}

	/**
	 * Returns the seeds xor-ed with the given value.
	 */
	public long unpack(long value) {
		return mixer.derive(value);
	}
}
