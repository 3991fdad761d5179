package get.awaaz.live.model

/**
 * One emission of the city info page: the CityInfoQuery result (weather and info categories).
 */
typealias CityInfoData = get.awaaz.live.CityInfoQuery.Data
