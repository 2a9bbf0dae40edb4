package pl.calnenex.carsharing.data.api.zendaVex

data class ZendaVexList(
    val businessTripDtoList: List<BusinessTripItem>
)
