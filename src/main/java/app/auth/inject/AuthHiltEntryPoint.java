package app.auth.inject;

/**
 * AuthActivityContextListener casts generatedComponent() to this type; AuthActivity has no members
 * to inject, so it declares none.
 */
public interface AuthHiltEntryPoint {
}
