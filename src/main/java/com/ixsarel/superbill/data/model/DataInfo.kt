/*
 * Contract for types exposing an integer id and a name.
 */
package com.ixsarel.superbill.data.model

interface DataInfo {
    val id: Int
    val name: String
}
