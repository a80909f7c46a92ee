/*
 * Combines paging and date filters whose setters return this type, so options chain before find
 * returns a page slice.
 */
package cz.kb.openbanking.adaa.client.api.search;

import cz.kb.openbanking.adaa.client.api.model.PageSlice;
import cz.kb.openbanking.adaa.client.model.generated.AccountTransaction;

public interface TransactionHistorySearch extends
        ItemSearch<PageSlice<AccountTransaction>>,
        PageSearch<TransactionHistorySearch>,
        DateSearch<TransactionHistorySearch> {

}
