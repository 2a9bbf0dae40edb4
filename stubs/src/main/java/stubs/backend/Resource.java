package stubs.backend;

/**
 * One family of the stand-in backend's endpoints (account, app configuration, registration...).
 */
public interface Resource
{
    /**
     * Answers the call, or returns null when its method and path are none of this family's.
     */
    Reply answer( Call call );
}
