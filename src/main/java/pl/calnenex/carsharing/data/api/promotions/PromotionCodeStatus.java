/*
 * Names the four states a promotion code's status can take.
 */
package pl.calnenex.carsharing.data.api.promotions;

public enum PromotionCodeStatus {
    NOT_AVAILABLE,
    NOT_GENERATED,
    IN_USE,
    USED
}
