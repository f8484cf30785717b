package app.main.nav.operations

/**
 * Map key for one formatted date. Different timestamps with the same date collapse into a single
 * entry.
 */
class TransactionMapKey(
    val timestamp: Long,
    val formattedDate: String,
) {
    // Keys are equal by formatted date only; the timestamp is not compared
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TransactionMapKey
        return formattedDate == other.formattedDate
    }

    /**
     * Hashes the same field equals compares, so equal keys share a bucket.
     */
    override fun hashCode(): Int = formattedDate.hashCode()

    override fun toString(): String =
        "TransactionMapKey(timestamp=$timestamp, formattedDate=$formattedDate)"
}
