package common;

/**
 * A named feature descriptor.
 */
public final class ApiFeature {
    /**
     * Set once at construction; the descriptor holds nothing else.
     */
    public final String name;

    public ApiFeature(String name) {
        this.name = name;
    }
}
