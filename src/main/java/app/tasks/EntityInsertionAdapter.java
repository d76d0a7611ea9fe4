package app.tasks;

import com.bumptech.glide.manager.b_2;

public abstract class EntityInsertionAdapter<T> extends SharedStatement {
  public EntityInsertionAdapter(LocalDatabase database) {
    super(database);
    b_2.m(database, "database");
  }

  public abstract void bind(sqlite.Statement statement, T entity);

  /**
   * The acquired statement is always released, even when bind or executeInsert throws.
   */
  public final void insert(T entity) {
    sqlite.Statement stmt = acquire();
    try {
      bind(stmt, entity);
      stmt.executeInsert();
    } finally {
      release(stmt);
    }
  }

  /**
   * One statement is reused for every entity. An empty array still acquires and releases it, and
   * this method opens no transaction.
   */
  public final void insertAll(T[] entities) {
    sqlite.Statement stmt = acquire();
    try {
      for (T entity : entities) {
        bind(stmt, entity);
        stmt.executeInsert();
      }
    } finally {
      release(stmt);
    }
  }
}
