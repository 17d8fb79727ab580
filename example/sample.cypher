// Two labels, a few nodes. MERGE lets the file run again on the same database.
MERGE (:Person {name: 'Ann', age: 42});
MERGE (:Person {name: 'Bob', age: 25, id: 'bob-1'});
MERGE (:City {name: 'Paris', founded: date('0508-01-01')});
MATCH (p:Person {name: 'Ann'}), (c:City {name: 'Paris'}) MERGE (p)-[:LIVES_IN]->(c);
