package pl.calnenex.carsharing.renveNo.module.data.api.response

data class Info(
    val copyrights: List<String>,
    val took: Int
)
