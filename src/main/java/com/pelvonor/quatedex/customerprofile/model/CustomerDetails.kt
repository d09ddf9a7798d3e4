package com.pelvonor.quatedex.customerprofile.model

/** A customer's pending sales and balance, as the profile's summary holds them. */
typealias CustomerDetails = app.pending.CustomerPendingEntries
