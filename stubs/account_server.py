# Stand-in for the bank's account server: serves the accounts of a JSON data file on localhost.
import json
import sys
from datetime import datetime
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from pathlib import Path
from urllib.parse import parse_qs, urlsplit

DATA = json.loads(Path(sys.argv[2] if len(sys.argv) > 2 else Path(__file__).with_name('accounts.json')).read_text())
BLANK_PDF = (b'%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n'
             b'3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n')


class Handler(BaseHTTPRequestHandler):
    def send(self, status, body):
        pdf = isinstance(body, bytes)
        body = body if pdf else json.dumps(body).encode()
        self.send_response(status)
        self.send_header('Content-Type', 'application/pdf' if pdf else 'application/json')
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        url = urlsplit(self.path)
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        print(self.headers.get('x-correlation-id'), url.path, flush=True)
        parts = url.path.strip('/').split('/')
        account = DATA.get(parts[1]) if len(parts) > 2 and parts[0] == 'accounts' else None
        if account is None:
            return self.send(404, [{'code': 'ACCOUNT_NOT_FOUND', 'message': 'No such account: ' + url.path}])
        route = parts[2:]
        if route == ['transactions']:
            when = datetime.fromisoformat
            items = [t for t in account['transactions']
                     if when(query.get('fromDate', t['bookingDate'])) <= when(t['bookingDate'])
                     <= when(query.get('toDate', t['bookingDate']))]
            page, size = int(query.get('page', 0)), int(query.get('size', 10))
            return self.send(200, {'content': items[page * size:(page + 1) * size], 'page': page, 'size': size,
                                   'totalPages': -(-len(items) // size)})
        if route == ['balances']:
            return self.send(200, account['balances'])
        if route == ['statements']:
            return self.send(200, [s for s in account['statements'] if s['issued'][:7] == query.get('month')])
        if len(route) == 2 and route[0] == 'statements' and route[1] in [str(s['id']) for s in account['statements']]:
            return self.send(200, BLANK_PDF)
        self.send(404, [{'code': 'NOT_FOUND', 'message': 'Nothing at ' + url.path}])


server = ThreadingHTTPServer(('localhost', int(sys.argv[1])), Handler)
print(server.server_port, flush=True)
server.serve_forever()
