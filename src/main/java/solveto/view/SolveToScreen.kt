/*
 * Marks a screen as a DialogHost with no members of its own.
 */
package solveto.view

import app.maintenance.DialogHost

interface SolveToScreen : DialogHost
