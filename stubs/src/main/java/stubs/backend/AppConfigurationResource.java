/* Stand-in for the operator's backend (not reachable here): its app configuration endpoints. */
package stubs.backend;

import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app configuration calls (AppConfigurationService): cache validity, zones, map item types
 * and shapes, from the state's lists (empty until a part adds to them).
 */
final class AppConfigurationResource implements Resource
{
    private final BackendState state;

    AppConfigurationResource( BackendState state )
    {
        this.state = state;
    }

    @Override
    public Reply answer( Call call )
    {
        if( call.is( "GET", "/eaw-api-fetcher/cache/config" ) )
            synchronized( state )
            {
                state.appStarted = LocalDateTime.now();
                Map<String, Object> validity = new LinkedHashMap<>();
                state.cacheValidity.forEach( ( set, time ) -> validity.put( set, BackendState.format( time ) ) );
                return Reply.json( validity );
            }
        if( call.is( "GET", "/eaw-rest-api/zone/v2/all" ) )
            synchronized( state )
            {
                Map<String, Object> zones = new LinkedHashMap<>();
                zones.put( "carZones", state.carZones );
                zones.put( "scooterZones", state.scooterZones );
                zones.put( "relocationZones", state.relocationZones );
                return Reply.json( zones );
            }
        if( call.is( "GET", "/eaw-rest-api/mapItemType" ) )
            synchronized( state )
            {
                return Reply.json( Map.of( "mapItemTypes", state.mapItemTypes ) );
            }
        if( call.is( "GET", "/eaw-rest-api/shape" ) )
            synchronized( state )
            {
                return Reply.json( Map.of( "shapes", state.shapes ) );
            }
        return null;
    }
}
