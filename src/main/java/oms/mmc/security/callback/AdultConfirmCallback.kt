/*
 * Receives the user's answer to an adult-confirmation prompt, either cancelled or confirmed.
 */
package oms.mmc.security.callback

/** 成年确认 */
interface AdultConfirmCallback {
    fun onCancel()

    fun onConfirm()
}
