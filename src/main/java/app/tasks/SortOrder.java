/*
 * Names the two sort directions, ascending and descending.
 */
package app.tasks;

public enum SortOrder {
  ASC,
  DESC
}
