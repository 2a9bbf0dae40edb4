package account.delete

// What the delete-account screen runs when the user taps back.
typealias DeleteProfileCallback = () -> Unit
