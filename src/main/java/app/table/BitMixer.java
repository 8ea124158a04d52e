package app.table;

/**
 * Placeholder for the key helper of the code's hidden strings. It decodes nothing: it keeps its
 * two seeds and derives values from them by xor only.
 */
public final class BitMixer {
	private final long first;
	private final long second;

	private BitMixer(long first, long second) {
		this.first = first;
		this.second = second;
	}

	/**
	 * Keeps the two seeds; the third argument is not used.
	 */
	public static BitMixer create(long first, long second, Object unused) {
		return new BitMixer(first, second);
	}

	/**
	 * Returns the seeds xor-ed with the given value.
	 */
	public long derive(long value) {
		return first ^ second ^ value;
	}
}
