/*
 * Adds no members to BaseRouter; it only names a narrower router type.
 */
package app.maintenance

interface NavigationRouter : BaseRouter
