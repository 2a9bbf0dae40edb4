package app.reservation.pricing
