package app.tasks;

import com.bumptech.glide.manager.b_2;

/**
 * Abstract base that holds one LocalDatabase for statements typed by entity T.
 */
public abstract class BaseStatementAdapter<T> extends SharedStatement {

  public BaseStatementAdapter(LocalDatabase database) {
    super(database);
    b_2.m(database, "database");
  }
}
