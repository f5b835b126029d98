CREATE TABLE IF NOT EXISTS apptrace (_id INTEGER PRIMARY KEY AUTOINCREMENT, time INTEGER, ver TEXT, dev TEXT, os TEXT, user TEXT, area TEXT, net TEXT, tagkey TEXT, tagvalue TEXT, priority INTEGER);
