// Stand-in for the help desk portal UI SDK (not part of this build): its screen description's constants.
package com.zoho.desk.platform.proto;

/** Constants of the portal UI SDK's screen description (stand-in: only the segment types the binders name). */
public final class ZPlatformUIProtoConstants {
    private ZPlatformUIProtoConstants() {
    }

    /** The part of a screen an item view sits in. */
    public enum ZPSegmentType {
        container
    }
}
