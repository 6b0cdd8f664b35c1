package org.nordaren.easyads

/**
 * 只需重写关心的回调
 */
open class SimpleAdListener : InternalSimpleAdListener()
