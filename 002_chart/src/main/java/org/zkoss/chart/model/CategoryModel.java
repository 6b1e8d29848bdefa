package org.zkoss.chart.model;

import java.util.Collection;

/**
 * A model of values by series and category: the chart draws one series per series key,
 * one point per category.
 */
public interface CategoryModel extends ChartsModel {
	/** The series keys, in drawing order. */
	public Collection<Comparable<?>> getSeries();

	/** The categories, in drawing order. */
	public Collection<Comparable<?>> getCategories();

	/** The value of the series at the category, or null. */
	public Number getValue(Comparable<?> series, Comparable<?> category);
}
