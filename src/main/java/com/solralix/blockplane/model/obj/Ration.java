package com.solralix.blockplane.model.obj;

/**
 * One ad network entry: its network type, reported on success, and its ad unit id.
 */
public class Ration {
    /**
     * Public and mutable; adapters keep this instance, not a copy.
     */
    public int type;
    public String key;

    public Ration(int type, String key) {
        this.type = type;
        this.key = key;
    }
}
