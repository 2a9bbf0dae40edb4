package pl.calnenex.carsharing.data.api.survey

import pl.calnenex.carsharing.data.common.PelvoLinOptionValue

class SurveyOptionRequest(val cleanCondition: PelvoLinOptionValue)
