package app.table;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Methods used to move a custom node value to and from an object stream.
 * @see #writeValue(Node, Object, ObjectOutputStream)
 * @see #readValue(Node, ObjectInputStream)
 * @see #transformValue(Node, Object, Node)
 */
public interface NodeValueSerializer {
	/**
	 * Writes a custom node value to the given object stream.
	 * @param data context information
	 * @param value the value to be written
	 * @param out the destination stream
	 * @throws IOException any I/O problem
	 */
	void writeValue(Node data, Object value, ObjectOutputStream out) throws IOException;

	/**
	 * Reads a custom node value from the given object stream.
	 * @param data context information
	 * @param in the source stream
	 * @return the deserialized custom node value
	 * @throws IOException any I/O problem
	 */
	Object readValue(Node data, ObjectInputStream in) throws IOException;

	/**
	 * Transforms the given node value to another value.
	 * @param source the source
	 * @param value the value belonging to the source
	 * @param target the target
	 * @return the value to be used for the target
	 */
	Object transformValue(Node source, Object value, Node target);
}
