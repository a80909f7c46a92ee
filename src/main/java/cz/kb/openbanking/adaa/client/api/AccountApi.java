package cz.kb.openbanking.adaa.client.api;

import cz.kb.openbanking.adaa.client.api.model.Account;
import cz.kb.openbanking.adaa.client.api.search.AccountBalancesSearch;
import cz.kb.openbanking.adaa.client.api.search.AccountStatementsSearch;
import cz.kb.openbanking.adaa.client.api.search.PdfStatementSearch;
import cz.kb.openbanking.adaa.client.api.search.TransactionHistorySearch;

import java.time.OffsetDateTime;

/**
 * The java interface/API of ADAA account transaction service. Particular operations are grouped into separate sub "searches"
 * by very similar way of querying singular vs list, transaction search, balance search, statement search, statement search, etc.
 * <p>
 * The main I/O is done through synchronous blocking methods.
 */
public interface AccountApi {

    /**
     * Search for all transactions of an account.
     * @param account Account related to searched transactions
     * @param requestId externally injected correlationId
     * @return The tuple of {@link TransactionHistorySearch} data and an append to the interface methods by the {@link TransactionHistorySearch} interface,
     * @see TransactionHistorySearch
     */
    TransactionHistorySearch transactions(Account account, String requestId);

    /**
     * Search for the balance history of an account.
     * @param account Account related to searched balances
     * @param requestId externally injected correlationId
     * @return The tuple of {@link  AccountBalancesSearch} parameter and an append to the interface methods by the {@link AccountBalancesSearch} interface,
     * @see AccountBalancesSearch
     */
    AccountBalancesSearch balances(Account account, String requestId);


    /**
     * Search of the collection of the account statements
     * @param account Account related to searched statements
     * @param requestId externally injected correlationId
     * @param month year-month identification of the statement
     * @return The tuple of {@link AccountStatementsSearch} parameter and an append to the interface methods by the {@link AccountStatementsSearch} interface,
     * @see AccountStatementsSearch
     */
    AccountStatementsSearch statements(Account account, String requestId, OffsetDateTime month);

    /**
     * The search and download of one single statement document with content type "application/pdf"
     * @param account Account related to searched statements
     * @param requestId externally injected correlationId
     * @param id the unique statement id
     * @return the {@link PdfStatementSearch} to download the PDF as byte[] by the {@link PdfStatementSearch#find()} method
     * @see PdfStatementSearch
     */
    PdfStatementSearch statementPdf(Account account, String requestId, long id);
}
