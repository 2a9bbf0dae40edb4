package dynamiclink

import javax.inject.Inject

/**
 * The start presenter's handle on dynamic links; the links themselves are read from the launch
 * intent (intents.IntentWrapper).
 */
class DynamicLinkManager @Inject constructor()
