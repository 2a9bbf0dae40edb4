package pl.calnenex.carsharing.data.api.news

/**
 * The list type is non-null, unlike the fields inside each item.
 */
class NewsResponse(val news: List<NewsItem>)
