package pl.calnenex.carsharing.data.api.prices

/**
 * Prices for stop.
 */
data class StopPriceList(

        /**
         * The price for stop packet day.
         */
        val standardPacketStopDayPrice: Double,

        /**
         * The price for stop packet night.
         */
        val standardPacketStopNightPrice: Double,

        /**
         * The price for stop packet on the daily basis.
         */
        val dayPacketStopPrice: Double
)
