/*
 * Sheet controls that BaseBottomSheet implements through its BottomSheetBehavior.
 */
package app.maintenance

interface BottomSheetController {
    fun collapse()
    fun openSheet()
    fun collapseSheet()
}
