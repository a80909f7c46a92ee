/*
 * One booked transaction, with date, amount, currency and description.
 */
package cz.kb.openbanking.adaa.client.model.generated;

import java.math.BigDecimal;
import java.time.OffsetDateTime;

public record AccountTransaction(OffsetDateTime bookingDate, BigDecimal amount, String currency, String description) {
}
