// Stands in for the Tezos SDK (not available here): an address with its TzKT alias.
package io.calvinor.kotlintezos.model.tzkt.dto

data class TzKtAlias(val alias: String?, val address: String)
