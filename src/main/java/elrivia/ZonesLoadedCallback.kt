package elrivia

import pl.calnenex.carsharing.data.common.AreaItem

/**
 * Receives the areas of the pro relocation zones, as SolveToRepository.getProRelocationShape
 * maps them.
 */
typealias ZonesLoadedCallback = (List<AreaItem>) -> Unit
