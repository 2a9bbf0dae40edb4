/*
 * A router contract with a single action, opening the photo picker; CleanDescriptionFragment
 * implements it.
 */
package cleandescription

import app.maintenance.NavigationRouter

interface PhotoPicker : NavigationRouter {

    fun openPhotoPicker()

}
