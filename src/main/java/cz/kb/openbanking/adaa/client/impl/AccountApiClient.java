/*
 * Implements the account API over HTTP, and each method returns a search object that sends nothing
 * until its find is called. Every find calls get, which resolves accounts/{iban}/{path} against
 * the base URI and sends a GET with the request id as x-correlation-id. Most finds then pass the
 * bytes to read, which maps the JSON onto the wanted type with the shared ObjectMapper. The PDF
 * search returns the raw bytes unparsed. A non-200 status, an I/O error, an interrupt or
 * unreadable JSON each surface as ItemSearchException.
 */
package cz.kb.openbanking.adaa.client.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import cz.kb.openbanking.adaa.client.api.AccountApi;
import cz.kb.openbanking.adaa.client.api.exception.ItemSearchException;
import cz.kb.openbanking.adaa.client.api.model.Account;
import cz.kb.openbanking.adaa.client.api.model.PageSlice;
import cz.kb.openbanking.adaa.client.api.search.AccountBalancesSearch;
import cz.kb.openbanking.adaa.client.api.search.AccountStatementsSearch;
import cz.kb.openbanking.adaa.client.api.search.PdfStatementSearch;
import cz.kb.openbanking.adaa.client.api.search.TransactionHistorySearch;
import cz.kb.openbanking.adaa.client.model.generated.AccountTransaction;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.time.YearMonth;

public class AccountApiClient implements AccountApi {

    private final HttpClient httpClient = HttpClient.newHttpClient();
    /**
     * Registers every Jackson module found on the classpath, so OffsetDateTime fields in the
     * records can be read when such a module is present.
     */
    private final ObjectMapper objectMapper = new ObjectMapper().findAndRegisterModules();
    /**
     * Should end with '/', because resolve otherwise replaces the last path segment instead of
     * appending to it.
     */
    private final URI baseUri;

    public AccountApiClient(URI baseUri) {
        this.baseUri = baseUri;
    }

    @Override
    public TransactionHistorySearch transactions(Account account, String requestId) {
        // Criteria live in this object's own fields, so each transactions call gets a fresh
        // builder and find can run again after a change.
        return new TransactionHistorySearch() {
            // page is an int that defaults to 0 and is always sent, while the object criteria are
            // left out of the query while null.
            int page;
            Integer size;
            OffsetDateTime fromDate;
            OffsetDateTime toDate;

            @Override
            public TransactionHistorySearch page(int page) {
                this.page = page;
                return this;
            }

            @Override
            public TransactionHistorySearch size(Integer size) {
                this.size = size;
                return this;
            }

            @Override
            public TransactionHistorySearch fromDate(OffsetDateTime fromDate) {
                this.fromDate = fromDate;
                return this;
            }

            @Override
            public TransactionHistorySearch toDate(OffsetDateTime toDate) {
                this.toDate = toDate;
                return this;
            }

            @Override
            public PageSlice<AccountTransaction> find() {
                // Example: page 1, size 1 and fromDate 2026-10-20T13:30+01:00 give
                // ?page=1&size=1&fromDate=2026-10-20T13%3A30%2B01%3A00, and the encoding stops the
                // offset's '+' being read as a space.
                String query = "?page=" + page + param("size", size) + param("fromDate", fromDate) + param("toDate", toDate);
                return read(get(account, requestId, "transactions" + query), new TypeReference<>() { });
            }
        };
    }

    @Override
    public AccountBalancesSearch balances(Account account, String requestId) {
        return () -> read(get(account, requestId, "balances"), new TypeReference<>() { });
    }

    @Override
    public AccountStatementsSearch statements(Account account, String requestId, OffsetDateTime month) {
        // Only the year and month of the date in its own offset are sent, so
        // 2026-11-15T12:00+01:00 becomes month=2026-11.
        return () -> read(get(account, requestId, "statements?month=" + YearMonth.from(month)), new TypeReference<>() { });
    }

    @Override
    public PdfStatementSearch statementPdf(Account account, String requestId, long id) {
        return () -> get(account, requestId, "statements/" + id);
    }

    private static String param(String name, Object value) {
        return value == null ? "" : "&" + name + "=" + URLEncoder.encode(value.toString(), StandardCharsets.UTF_8);
    }

    private byte[] get(Account account, String requestId, String path) {
        URI uri = baseUri.resolve("accounts/" + account.iban() + "/" + path);
        try {
            HttpResponse<byte[]> response = httpClient.send(HttpRequest.newBuilder(uri)
                    .header("x-correlation-id", requestId).build(), HttpResponse.BodyHandlers.ofByteArray());
            if (response.statusCode() != 200) {
                // The error body is parsed as well, and if it is not JSON that parse failure is
                // thrown in place of the status message.
                throw new ItemSearchException(uri + " answered " + response.statusCode(),
                        read(response.body(), new TypeReference<>() { }));
            }
            return response.body();
        } catch (IOException | InterruptedException e) {
            throw new ItemSearchException(e.toString());
        }
    }

    private <T> T read(byte[] body, TypeReference<T> type) {
        try {
            return objectMapper.readValue(body, type);
        } catch (IOException e) {
            throw new ItemSearchException(e.toString());
        }
    }
}
