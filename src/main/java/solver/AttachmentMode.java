package solver;

/**
 * Where an attachment is taken from (camera, gallery, storage), as R8's enum unboxing left it: an
 * int holding the ordinal plus one, 0 meaning unset.
 */
public final class AttachmentMode {

    private AttachmentMode() {
    }

    public static int ordinal(int mode) {
        return mode - 1;
    }

    /** The source type: 0 camera, 1 gallery, 2 storage. */
    public static int getType(int mode) {
        return ordinal(mode);
    }
}
