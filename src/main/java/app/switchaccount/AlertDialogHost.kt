/*
 * Declares no members; implementers take on only the ScreenView2 contract.
 */
package app.switchaccount

import app.maintenance.ScreenView2

interface AlertDialogHost : ScreenView2
