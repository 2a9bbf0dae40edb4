/* Stand-in for the operator's backend (not reachable here): one family of its endpoints. */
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
