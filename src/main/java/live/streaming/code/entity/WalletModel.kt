/*
 * Gathers the wallet rows into one sealed type, so the adapter's when covers every kind. Only a
 * platform row's name is known when it is made, so its balance, msg and status are set afterwards.
 */
package live.streaming.code.entity

/** A row of the wallet screen. */
sealed class WalletModel {
    /** The centre wallet: the user's gold coins, as shown. */
    class WalletCenter(var balance: String) : WalletModel()

    /** A game platform's wallet; resultStatus 0 when its balance was read, else msg says why not. */
    class TriPartyWallet(var name: String) : WalletModel() {
        var balance = 0.0
        var msg: String? = null
        var resultStatus = 0
    }

    /** A transfer between the centre and a platform. */
    class Transfer : WalletModel()
}
