/*
 * Value type naming an encoding, compared and hashed only by its name.
 */
package app.core;

public final class Encoding {
    public final String name;

    public Encoding(String encoding) {
        // Rejecting null here means equals and hashCode can dereference name without a check.
        if (encoding == null) {
            throw new NullPointerException("name is null");
        }
        this.name = encoding;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof Encoding)) {
            return false;
        } else {
            return this.name.equals(((Encoding) object).name);
        }
    }

    @Override
    public final int hashCode() {
        // Equal names always give equal hashes, consistent with equals.
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "Encoding{name=\"" + this.name + "\"}";
    }
}
