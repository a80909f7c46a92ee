/*
 * One account balance, an amount in a currency as of a date.
 */
package cz.kb.openbanking.adaa.client.model.generated;

import java.math.BigDecimal;
import java.time.OffsetDateTime;

public record AccountBalance(OffsetDateTime date, BigDecimal amount, String currency) {
}
