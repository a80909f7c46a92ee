/*
 * Runs the client against a local stub server that is started once for the class and stopped
 * afterwards, and checks each search's result against the stub's data.
 */
package cz.kb.openbanking.adaa.client;

import cz.kb.openbanking.adaa.client.api.exception.ItemSearchException;
import cz.kb.openbanking.adaa.client.api.model.Account;
import cz.kb.openbanking.adaa.client.impl.AccountApiClient;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.net.URI;
import java.time.OffsetDateTime;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

public class AccountApiClientTest {

    private static final Account ACCOUNT = new Account("CZ6508000000192000145399");
    private static Process server;
    private static AccountApiClient api;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ProcessBuilder("python3", "stubs/account_server.py", "0").start();
        // The stub is started with port 0, and the first line it prints is used as the port, while
        // the trailing '/' lets resolve append the accounts path.
        api = new AccountApiClient(URI.create("http://localhost:" + new Scanner(server.getInputStream()).nextLine() + "/"));
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Test
    public void transactions() {
        var slice = api.transactions(ACCOUNT, "t1").page(1).size(1).fromDate(OffsetDateTime.parse("2026-10-20T13:30+01:00"))
                .toDate(OffsetDateTime.parse("2026-11-20T17:00+01:00")).find();
        assertEquals("Power", slice.content().get(0).description());
        assertEquals(2, slice.totalPages());
    }

    @Test
    public void balances() {
        assertEquals("40459.6", api.balances(ACCOUNT, "t2").find().get(1).amount().toString());
    }

    @Test
    public void statements() {
        // The mid-November date selects month 2026-11, for which one statement is expected.
        var statements = api.statements(ACCOUNT, "t3", OffsetDateTime.parse("2026-11-15T12:00+01:00")).find();
        assertEquals(1, statements.size());
        assertEquals(102, statements.get(0).id());
    }

    @Test
    public void statementPdf() {
        // Only the first four bytes are compared, as a PDF body starts with %PDF.
        assertEquals("%PDF", new String(api.statementPdf(ACCOUNT, "t4", 101).find(), 0, 4));
    }

    @Test
    public void unknownAccount() {
        var e = assertThrows(ItemSearchException.class, () -> api.balances(new Account("CZ00"), "t5").find());
        // The JSON body of the non-200 answer reaches the test through the exception's errors.
        assertEquals("NOT_FOUND", e.getErrors().get(0).code());
    }
}
