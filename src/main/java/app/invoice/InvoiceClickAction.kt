package app.invoice

// What a click on an invoice runs.
typealias InvoiceClickAction = () -> Unit
