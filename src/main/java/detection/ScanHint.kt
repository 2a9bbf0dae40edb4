package detection

/** What the document scanner tells the user about the document the camera's frame shows. */
enum class ScanHint {
    /** No document outline in the frame. */
    START_FIND_DOCUMENT,

    /** The document fills too much of the frame. */
    START_MOVE_AWAY,

    /** The document is too small in the frame. */
    START_MOVE_CLOSER,

    /** The document is seen at a slant: its corners are far from square. */
    START_ADJUST_ANGLE,

    /** The document lies across the frame, or turned. */
    START_ROTATE,

    /** The document is placed right and stands where it stood in the last frame. */
    START_HOLD_STILL,

    /** The document is placed right but has just come into view or moved: no hint while it settles. */
    STOP,
}
