package cz.kb.openbanking.adaa.client.api.model;

import java.util.List;

/**
 * One page of a longer result; page counts from 0.
 */
public record PageSlice<T>(List<T> content, int page, int size, int totalPages) {
}
