/*
 * Search whose find call returns an account's balance list, or throws ItemSearchException.
 */
package cz.kb.openbanking.adaa.client.api.search;

import cz.kb.openbanking.adaa.client.model.generated.AccountBalance;

import java.util.List;

public interface AccountBalancesSearch extends ItemSearch<List<AccountBalance>> {
}
