/*
 * A command-line walk through the API, with args[0] as base URI and args[1] as IBAN. It prints
 * three transactions, the balances and the statements for the first transaction's month, then the
 * size of the first statement's PDF, and an empty page or list makes get(0) throw.
 */
package cz.kb.openbanking.adaa.client;

import cz.kb.openbanking.adaa.client.api.AccountApi;
import cz.kb.openbanking.adaa.client.api.model.Account;
import cz.kb.openbanking.adaa.client.impl.AccountApiClient;

import java.net.URI;

public class Example {

    public static void main(String[] args) {
        AccountApi api = new AccountApiClient(URI.create(args[0]));
        Account account = new Account(args[1]);
        var page = api.transactions(account, "example-1").size(3).find();
        System.out.println(page + "\n" + api.balances(account, "example-2").find());
        var statements = api.statements(account, "example-3", page.content().get(0).bookingDate()).find();
        long id = statements.get(0).id();
        System.out.println(statements + "\nPDF " + id + ": " + api.statementPdf(account, "example-4", id).find().length + " bytes");
    }
}
