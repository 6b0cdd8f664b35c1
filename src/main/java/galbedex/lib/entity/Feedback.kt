/*
 * A feedback entry: its text, how to reach the sender, the user and a time.
 */
package galbedex.lib.entity

class Feedback {
    var content: String? = null
    var contact: String? = null
    var userId: String? = null
    var time: Long = 0
}
