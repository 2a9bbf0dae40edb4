package widgets

import app.decoration.SpacingItemDecoration

// The pro services list spaces its items like the other lists.
typealias ServiceItemDecoration = SpacingItemDecoration
